/*
 * Takes no arguments and does nothing when called.
 */
package gama.studios.matrix.procedures;

public class ExitTheMatrixProcedure {
	public static void execute() {
	}
}
