/*
 * Adapts a Sendbird MemberListQuery to IChatGroupMemberList using RxJava. fetchMemberList wraps
 * one query.next call in an Observable, converts each returned Member to an IGroupUser through the
 * data extractor, and maps Sendbird errors through the same extractor. hasMoreMember exposes the
 * query's paging flag, so callers can check it before fetching the next batch.
 */
package com.app.dream11.chat.groups;

import com.app.dream11.chat.ISendbirdDataExtractor;
import com.app.dream11.chat.interfaces.IChatGroupMemberList;
import com.app.dream11.chat.interfaces.IGroupUser;
import com.sendbird.android.user.Member;
import com.sendbird.android.user.query.MemberListQuery;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class GroupMemberListQuery implements IChatGroupMemberList {
  private final MemberListQuery query;
  private final ISendbirdDataExtractor dataExtractor;

  public GroupMemberListQuery(MemberListQuery query, ISendbirdDataExtractor dataExtractor) {
    super();
    Intrinsics.checkNotNullParameter(query, "query");
    Intrinsics.checkNotNullParameter(dataExtractor, "dataExtractor");
    this.query = query;
    this.dataExtractor = dataExtractor;
  }

  @Override
  public Observable<List<IGroupUser>> fetchMemberList() {
    // The body runs once per subscription, and each run calls next on the same shared query
    // object.
    Observable<List<IGroupUser>> observable =
        Observable.create(emitter -> {
          Intrinsics.checkNotNullParameter(this, "this$0");
          Intrinsics.checkNotNullParameter(emitter, "emitter");
          this.query.next((list, e) -> {
            Intrinsics.checkNotNullParameter(emitter, "$emitter");
            Intrinsics.checkNotNullParameter(this, "this$0");
            // Errors are mapped by the extractor and forwarded only while the subscriber is still
            // attached; nothing is emitted after disposal.
            if (e != null && !emitter.isDisposed()) {
              emitter.onError(
                  (Throwable) this.dataExtractor.mapErrorFromSendbird((Throwable) e));
              emitter.onComplete();
            } else if (list != null) {
              if (!emitter.isDisposed()) {
                // Member order is kept: a batch of three Members emits one list of three
                // IGroupUsers, followed by completion.
                AbstractCollection collection = new ArrayList();
                for (Object member : ((Iterable<?>) list)) {
                  collection.add(
                      this.dataExtractor.getGroupUser(
                          (Member) member));
                }
                emitter.onNext((List<IGroupUser>) collection);
                emitter.onComplete();
              }
            } else if (!emitter.isDisposed()) {
              emitter.onNext((List<IGroupUser>) CollectionsKt.<IGroupUser>emptyList());
              emitter.onComplete();
            }
          });
        });
    Intrinsics.checkNotNullExpressionValue(
        observable,
        "create { emitter ->\n    \u2026}\n            }\n        }");
    return observable;
  }

  @Override
  public boolean hasMoreMember() {
    // Delegates to the query's own flag without triggering any fetch.
    return this.query.getHasNext();
  }
}
