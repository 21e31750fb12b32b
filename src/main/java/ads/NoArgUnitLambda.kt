package ads

/**
 * A zero-argument lambda that does nothing and returns [Unit].
 *
 * Shared instances are kept in the companion object.
 */
class NoArgUnitLambda(id: Int) : Function0<Unit> {

    override fun invoke() {
        // Intentionally left blank - used as a no-op lambda.
    }

    /**
     * The id is never stored, so every shared instance behaves the same. Calling any of them has
     * no effect and returns Unit.
     */
    companion object {
        val ID_0 = NoArgUnitLambda(0)
        val ID_1 = NoArgUnitLambda(1)
        val ID_3 = NoArgUnitLambda(3)
        val ID_4 = NoArgUnitLambda(4)
        val ID_5 = NoArgUnitLambda(5)
        val ID_6 = NoArgUnitLambda(6)
        val ID_7 = NoArgUnitLambda(7)
        val ID_9 = NoArgUnitLambda(9)
        val ID_10 = NoArgUnitLambda(10)
        val ID_11 = NoArgUnitLambda(11)
        val ID_13 = NoArgUnitLambda(13)
        val ID_14 = NoArgUnitLambda(14)
        val ID_15 = NoArgUnitLambda(15)
        val ID_20 = NoArgUnitLambda(20)
        val ID_21 = NoArgUnitLambda(21)
    }
}
