package component

/** A component that a DeferredSource hands out once it is ready. */
interface DeferredComponent
