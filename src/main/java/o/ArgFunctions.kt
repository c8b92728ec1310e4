package o

// The partial-application lambdas (FixedArg*Lambda) name Kotlin's function types by their arity;
// these are those names for kotlin.jvm.functions.FunctionN over Any?.

typealias ThreeArgFunction = Function3<Any?, Any?, Any?, Any?>
typealias FourArgFunction = Function4<Any?, Any?, Any?, Any?, Any?>
typealias FiveArgFunction = Function5<Any?, Any?, Any?, Any?, Any?, Any?>
typealias SevenArgFunction = Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>
typealias EightArgFunction = Function8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>
typealias NineArgFunction = Function9<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>
typealias TenArgFunction = Function10<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>
typealias ElevenArgFunction = Function11<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>
typealias FifteenArgFunction = Function15<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>
