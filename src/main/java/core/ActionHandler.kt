package core

/** What core/AuthViewModel's handler does (written from its one caller): the dialog option's tap recharges. */
interface ActionHandler {
    fun recharge()
}
