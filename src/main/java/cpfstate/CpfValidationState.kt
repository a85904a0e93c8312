package cpfstate

/**
 * What the CPF field holds: nothing, an incomplete or wrong number, or a valid CPF.
 */
sealed interface CpfValidationState

object EmptyCpfState : CpfValidationState

object IncompleteCpfState : CpfValidationState

object ValidCpfState : CpfValidationState
