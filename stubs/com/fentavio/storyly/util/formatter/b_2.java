/*
 * Stand-in for the Storyly SDK's countdown field kind (an outside SDK no registry serves), under the
 * name o/DurationParts uses: which parts of a duration a countdown shows. Only the constants the
 * tree names (o/DurationParts: DAY, HOUR) are here.
 */
package com.fentavio.storyly.util.formatter;

public enum b_2 {
    DAY,
    HOUR
}
