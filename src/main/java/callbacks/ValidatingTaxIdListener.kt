package callbacks

/** Host of the tax-id validation screen; the screen reports nothing back to it yet. */
interface ValidatingTaxIdListener
