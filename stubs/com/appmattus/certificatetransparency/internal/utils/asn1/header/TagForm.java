package com.appmattus.certificatetransparency.internal.utils.asn1.header;

/**
 * Stand-in for appmattus certificate-transparency's ASN.1 tag form (the library is not served):
 * primitive or constructed (bit 6 of the identifier octet), as o/Asn1HeaderTag switches over them.
 */
public enum TagForm {
    Primitive,
    Constructed
}
