package com.appmattus.certificatetransparency.internal.utils.asn1.header;

/**
 * Stand-in for appmattus certificate-transparency's ASN.1 tag class (the library is not served):
 * the four classes an identifier octet's top two bits give, as o/Asn1HeaderTag switches over them.
 */
public enum TagClass {
    Universal,
    Application,
    ContextSpecific,
    Private
}
