/*
 * Gives Java callers a MetadataIndex class whose function returns a MetadataStore reader.
 */
@file:JvmName("MetadataIndex")

package o

fun metadataReader(): MetadataReader = MetadataStore.createReader()
