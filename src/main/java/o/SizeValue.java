/*
 * Immutable int wrapper compared by value, whose hashCode is the int itself.
 */
package o;

public final class SizeValue
{
  private final int value;
  
  public SizeValue(int value)
  {
    this.value = value;
  }
  
  public final int getValue()
  {
    return this.value;
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    // Example: SizeValue(5) equals another SizeValue(5) and hashes to 5, while any non-SizeValue,
    // including null, is unequal.
    if (!(other instanceof SizeValue)) {
      return false;
    }
    other = (SizeValue)other;
    return this.value == ((SizeValue)other).value;
  }
  
  @Override
  public int hashCode()
  {
    return this.value;
  }
  
  @Override
  public String toString()
  {
    // Prints the fixed label with the value inside the parentheses, for example value=5.
    StringBuilder builder = new StringBuilder();
    builder.append("__Size_Of_Phonebook_Int__(value=");
    builder.append(this.value);
    builder.append(')');
    return builder.toString();
  }
}
