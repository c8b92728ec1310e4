/*
 * Maps the Profile GraphQL response into nested data classes and can write those objects back out.
 * Each nested type pairs a companion invoke(reader), which reads fields by index from its
 * RESPONSE_FIELDS array, with a marshaller() that writes the same fields by the same indices, so
 * the reads, the writes and the array must stay aligned. Mapper() wraps invoke in a
 * ResponseFieldMapper, which lets a parent pass a nested reader down to the child's parsing.
 * RecentPerformance hands off to RecentMatches, which hands off to Fragments and then to
 * GRecentPerformance, while SkillScore and Tag read only scalar fields. The outer companion holds
 * the query text, with the fragment definition appended, and the operation name.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance

class ProfileQuery : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {


  /**
   * Holds the paginated recent-matches object. Its own fields stop at __typename, and the rest of
   * its data comes from the shared fragment in fragments.
   */
  data class RecentMatches(
    val __typename: String = "PaginatedRecentMatches",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            // The fragment marshaller writes into the same writer, so its fields land on the same
            // level as __typename rather than under a nested key.
            this.fragments.marshaller().marshal(writer)
          }
    }

    companion object {
      /**
       * Only index 0 is read and written below.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): RecentMatches {
        // The !! turns an absent __typename into a NullPointerException rather than storing a null
        // field.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from this same reader, not a child reader, because the fragment's fields
        // sit on this same object.
        val fragments = Fragments(reader)
        return RecentMatches(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<RecentMatches> {
        return ResponseFieldMapper { reader ->
          RecentMatches(reader)
        }
      }
    }

    data class Fragments(
      val gRecentPerformance: GRecentPerformance
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
              writer.writeFragment(this.gRecentPerformance.marshaller())
            }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! means a response lacking the fragment's data fails here rather than producing a
          // Fragments holding null.
          val gRecentPerformance = reader.readFragment<GRecentPerformance>(RESPONSE_FIELDS[0])
              { reader ->
          GRecentPerformance.Mapper().map(reader)
              }!!
          return Fragments(gRecentPerformance)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { reader ->
            Fragments(reader)
          }
        }
      }
    }
  }

  data class RecentPerformance(
    val __typename: String = "RecentPerformance",
    val recentMatches: RecentMatches?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            // A null recentMatches is written through a null marshaller. This matches the nullable
            // flag (true) on its field definition.
            writer.writeObject(RESPONSE_FIELDS[1], this.recentMatches?.marshaller())
          }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("recentMatches", "recentMatches", mapOf<String, Any>(
                  "limit" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "limit"
                  ),
                  "after" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "after"
                  )
                ), true, null))

      operator fun invoke(reader: ResponseReader): RecentPerformance {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readObject yields null when the field is null. That is allowed because recentMatches is
        // nullable.
        val recentMatches = reader.readObject<RecentMatches>(RESPONSE_FIELDS[1])
            { reader ->
              RecentMatches.Mapper().map(reader)
            }
        return RecentPerformance(__typename, recentMatches)
      }

      fun Mapper(): ResponseFieldMapper<RecentPerformance> {
        return ResponseFieldMapper { reader ->
          RecentPerformance(reader)
        }
      }
    }
  }

  /**
   * Follows the nullability of the field definitions: totalScore may be null, but matchesRemaining
   * may not.
   */
  data class SkillScore(
    val __typename: String = "SkillScore",
    val totalScore: Int?,
    val matchesRemaining: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeInt(RESPONSE_FIELDS[1], this.totalScore)
            writer.writeInt(RESPONSE_FIELDS[2], this.matchesRemaining)
          }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("totalScore", "totalScore", null, true, null),
            ResponseField.forInt("matchesRemaining", "matchesRemaining", null, false, null))

      operator fun invoke(reader: ResponseReader): SkillScore {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val totalScore = reader.readInt(RESPONSE_FIELDS[1])
        // readInt returns Int?, so the !! enforces a non-null matchesRemaining and throws if the
        // value is absent.
        val matchesRemaining = reader.readInt(RESPONSE_FIELDS[2])!!
        return SkillScore(__typename, totalScore, matchesRemaining)
      }

      fun Mapper(): ResponseFieldMapper<SkillScore> {
        return ResponseFieldMapper { reader ->
          SkillScore(reader)
        }
      }
    }
  }

  /**
   * Represents the tag only through its Artwork inline fragment, so src is its single data field.
   */
  data class Tag(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this.src)
          }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("src", "src", null, false, null))

      operator fun invoke(reader: ResponseReader): Tag {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // src is required, so a tag object without src fails here with a NullPointerException.
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Tag(__typename, src)
      }

      fun Mapper(): ResponseFieldMapper<Tag> {
        return ResponseFieldMapper { reader ->
          Tag(reader)
        }
      }
    }
  }

  companion object {
    /**
     * The $ signs are escaped so Kotlin keeps them as GraphQL variable markers instead of treating
     * them as string templates. The fragment definition is appended so the document sent includes
     * the GRecentPerformance text that the spread refers to.
     */
    val QUERY_DOCUMENT: String = "query Profile(\$limit: Int, \$after: String, \$width: Int, \$height: Int, \$format: String) {\n" +
        "  recentPerformance {\n" +
        "    recentMatches(limit: \$limit, after: \$after) {\n" +
        "      ... GRecentPerformance\n" +
        "    }\n" +
        "  }\n" +
        "  skillScore {\n" +
        "    totalScore\n" +
        "    matchesRemaining\n" +
        "  }\n" +
        "  tag {\n" +
        "    ... on Artwork {\n" +
        "      src(width: \$width, height: \$height, format: \$format)\n" +
        "    }\n" +
        "  }\n" +
        "}\n" + GRecentPerformance.FRAGMENT_DEFINITION

    /**
     * Returns Profile, the same name that follows "query" in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Profile"
    }
  }
}
