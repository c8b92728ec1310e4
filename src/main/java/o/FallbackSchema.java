package o;

/**
 * Written for its caller o/SchemaHolder (a copy of protobuf's NewInstanceSchemas,
 * whose lite schema is package-private): the schema SchemaHolder falls back on when the full one
 * cannot be loaded. SchemaHolder calls no member of it.
 */
final class FallbackSchema implements Schema {
}
