/*
 * Interface merging Wrapping over Any with WrappingBase and WrappingSupport.
 */
package o

interface ProxyWrapping : Wrapping<Any>, WrappingBase, WrappingSupport
