package eb

import sa.a_2

/**
 * Modifier flags; isSuspend overrides the value from a supertype.
 */
public interface e_2<out R> : b_2<R>, a_2<R> {

    public val isOperator: Boolean

    public val isInfix: Boolean

    public override val isSuspend: Boolean

    public val isInline: Boolean

    public val isExternal: Boolean
}
