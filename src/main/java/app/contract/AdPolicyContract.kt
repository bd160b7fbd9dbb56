package app.contract

/** Marks the object that decides, per screen, whether an ad may show. */
interface AdPolicyContract
