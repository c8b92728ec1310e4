package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class AllowedTypeChecks {
  /**
   * Built once when the class loads. Membership relies on TypeDescriptor's equals and hashCode.
   */
  private static final Set<TypeDescriptor> allowedTypes = CollectionHelpers.setOf(new TypeDescriptor[] { DescriptorResolver.resolve(FirstDescriptorKey.value).getDescriptor(), DescriptorResolver.resolve(SecondDescriptorKey.value).getDescriptor(), DescriptorResolver.resolveInner(ThirdDescriptorKey.value).getDescriptor(), DescriptorResolver.resolveOuter(FourthDescriptorKey.value).getDescriptor() });
  
  public static final boolean isAllowedType(TypeDescriptor paramTypeDescriptor) {
    boolean bool;
    Intrinsics.checkNotNullParameter(paramTypeDescriptor, "<this>");
    boolean bool1 = paramTypeDescriptor.isEligible();
    // Eligibility is checked first. An ineligible descriptor is rejected even if it is in the set.
    if (bool1 && allowedTypes.contains(paramTypeDescriptor)) {
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
  
  public static final boolean isAllowedInContext(TypeDescriptor paramTypeDescriptor) {
    boolean bool;
    Intrinsics.checkNotNullParameter(paramTypeDescriptor, "<this>");
    boolean bool1 = paramTypeDescriptor.isEligible();
    // Accepts only a descriptor equal to ReferenceDescriptor.get(), and only if it is also
    // eligible.
    if (bool1 && Intrinsics.areEqual(paramTypeDescriptor, ReferenceDescriptor.get())) {
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
}
