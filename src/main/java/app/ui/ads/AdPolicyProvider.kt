/*
 * Lets a component expose an optional AdPolicy, or null when it has none.
 */
package app.ui.ads

interface AdPolicyProvider {
    fun getAdPolicy(): AdPolicy?
}
