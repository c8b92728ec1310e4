package o;

/**
 * Written for its caller o/SchemaHolder (a copy of protobuf's NewInstanceSchemas,
 * whose NewInstanceSchema is package-private): the type of the schema that makes new message
 * instances. SchemaHolder only stores and hands out schemas, so no member is declared here.
 */
interface Schema {
}
