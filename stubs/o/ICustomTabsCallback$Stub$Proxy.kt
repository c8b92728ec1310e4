// Stand-in for arrow-core 0.x's Id (Arrow 0.x is not served; later Arrow has no Id), under the name
// the tree's copies use (o/ProxyFactory.kt; o/FlatTraversableValues2.kt imports it as IdentityWrapper):
// the identity container, holding the one value it is built with.
package o

class `ICustomTabsCallback$Stub$Proxy`<out A>(val value: A)
