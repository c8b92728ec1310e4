package app;

/**
 * A position in a text that app/RangeNode's ranges start, end or point at.
 * Only what RangeNode reads is here: the character offset.
 */
class RangeMarker {
  int offset;
}
