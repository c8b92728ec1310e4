package o

/**
 * The card number field's grouping (com/alralin/widgets/DPayEditText through o/PageAdjuster): a
 * separator after every four digits; a length of 0 or less stays 0.
 */
object PagingConfig {
    val interval: Int = 4

    val defaultPosition: Int = 0
}
