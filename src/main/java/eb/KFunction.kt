/*
 * Describes a callable function and its modifier flags: operator, infix, suspend, inline,
 * external.
 */
package eb

import sa.Function

public interface KFunction<out R> : KCallable<R>, Function<R> {

    public val isOperator: Boolean

    public val isInfix: Boolean

    public override val isSuspend: Boolean

    public val isInline: Boolean

    public val isExternal: Boolean
}
