package com.alralin.graphql.api

import o.Reader

/**
 * Bullet-pointer items are read as one string per list item.
 */
private object TokenisationKnowMoreDetailsBulletPointers : (Reader.ItemReader) -> String {
  override fun invoke(reader: Reader.ItemReader): String = reader.readString()
}
