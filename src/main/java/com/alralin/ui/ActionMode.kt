package com.alralin.ui

/** Buttons of an ActionBottomSheet: one that only closes it, or a primary and a secondary action. */
enum class ActionMode {
    SINGLE_ACTION, DOUBLE_ACTION
}
