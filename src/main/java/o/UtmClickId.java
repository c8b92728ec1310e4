/*
 * Holds a single string and gives it value semantics: two instances are equal when their strings
 * are equal. The hash code and the text form are both derived from that same string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class UtmClickId {
  private String value;
  
  public final String getValue() {
    return this.value;
  }
  
  @Override
  public boolean equals(Object paramObject) {
    if (this == paramObject)
      return true; 
    if (!(paramObject instanceof UtmClickId))
      return false; 
    UtmClickId utmClickId = (UtmClickId)paramObject;
    // Intrinsics.areEqual is null-aware, so two instances whose values are both null compare
    // equal.
    return !Intrinsics.areEqual(this.value, utmClickId.value) ? false : true;
  }
  
  @Override
  public int hashCode() {
    return this.value.hashCode();
  }
  
  @Override
  public String toString() {
    String str = this.value;
    StringBuilder stringBuilder = new StringBuilder();
    // The output has the fixed form "_Utm_clickid_String(value=...)" with the raw string inside.
    stringBuilder.append("_Utm_clickid_String(value=");
    stringBuilder.append(str);
    stringBuilder.append(')');
    return stringBuilder.toString();
  }
}
