package users.ntnu.fkh.rotatingbell_pkg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;

import org.opensourcephysics.tools.ResourceLoader;

/**
 * Test helpers: start the model as main does, and work with it on the Swing thread, where its
 * timer runs it.
 */
class Gui {
	/**
	 * A test class whose tests each start a model; it is closed after each.
	 */
	abstract static class WithModel {
		protected rotatingbell model;

		@AfterEach
		void close() {
			onEdt(model::_onExit);
		}
	}

	static rotatingbell start() {
		ResourceLoader.addSearchPath(rotatingbell._getModelDirectory());
		return new rotatingbell(new String[0]);
	}

	/**
	 * A started model, paused and back at its start.
	 */
	static rotatingbell startPaused() {
		rotatingbell model = start();
		onEdt(() -> {
			model._pause();
			model.reset();
			model.initialize();
			model.update();
		});
		return model;
	}

	static void onEdt(Runnable runnable) {
		onEdt(() -> {
			runnable.run();
			return null;
		});
	}

	static <T> T onEdt(Callable<T> callable) {
		AtomicReference<T> result = new AtomicReference<T>();
		try {
			if (SwingUtilities.isEventDispatchThread())
				return callable.call();
			SwingUtilities.invokeAndWait(() -> {
				try {
					result.set(callable.call());
				} catch (Exception exc) {
					throw new RuntimeException(exc);
				}
			});
		} catch (Exception exc) {
			throw new AssertionError(exc);
		}
		return result.get();
	}

	/**
	 * Steps the model as the simulation does (step, then update) until the condition holds, at most
	 * the given number of steps; returns the steps taken.
	 */
	static int stepUntil(rotatingbell model, BooleanSupplier condition, int maximum) {
		return onEdt(() -> {
			int steps = 0;
			while (!condition.getAsBoolean() && steps < maximum) {
				model.step();
				model.update();
				steps++;
			}
			return steps;
		});
	}

	/**
	 * What the runnable prints on System.out and System.err, run on the Swing thread.
	 */
	static String printed(Runnable runnable) {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream capture = new PrintStream(bytes, true);
		System.setOut(capture);
		System.setErr(capture);
		try {
			onEdt(runnable);
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return bytes.toString();
	}
}
