// Stand-in for Firebase Remote Config's ConfigUpdate (R8 name t8.a_2).
package t8

/** A real-time config update: the changed keys. */
class a_2(@JvmField val a: Set<String>)
