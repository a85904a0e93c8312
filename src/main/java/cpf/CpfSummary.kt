package cpf

import cpfstate.IncompleteCpfState

/**
 * A summary of the incomplete CPF entries it holds.
 */
class CpfSummary(val states: List<IncompleteCpfState>)
