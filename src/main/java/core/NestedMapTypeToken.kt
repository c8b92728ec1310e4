/*
 * Gson type token for Map<String, Any>, used by getMapVariable.
 */
package core

import com.google.gson.reflect.TypeToken as TypeHolder

class NestedMapTypeToken : TypeHolder<Map<String, Any>>()
