/*
 * Stand-in for the Storyly SDK's StoryComponentType (an outside SDK no registry serves): the kind of
 * an interactive story component. Only the constant the tree names (o/StoryCommentComponent) is here.
 */
package com.fentavio.storyly;

public enum StoryComponentType {
    Comment
}
