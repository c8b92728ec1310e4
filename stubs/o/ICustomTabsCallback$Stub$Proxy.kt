// Arrow's Id (arrow-core-data 0.11.0) under the name the tree's copies use
// (o/ProxyFactory.kt; o/FlatTraversableValues2.kt imports it as IdentityWrapper): the identity
// container, holding the one value it is built with.
package o

typealias `ICustomTabsCallback$Stub$Proxy`<A> = arrow.core.Id<A>
