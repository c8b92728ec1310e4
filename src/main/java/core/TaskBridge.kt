/*
 * Declares an empty class with no members or behavior.
 */
package core

class TaskBridge
