/*
 * Gson type token for Map<String, Any>, used by getVariables.
 */
package core

import com.google.gson.reflect.TypeToken as TypeHolder

class MapTypeToken : TypeHolder<Map<String, Any>>()
