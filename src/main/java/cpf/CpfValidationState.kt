package cpf

import cpfstate.IncompleteCpfState

/**
 * The validation state built from the incomplete CPF entries it holds.
 */
class CpfValidationState(val states: List<IncompleteCpfState>)
