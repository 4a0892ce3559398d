package unnamed;

import org.jsoup.select.Evaluator;

/**
 * Evaluator that holds another evaluator.
 */
public abstract class EvaluatorWrapper extends Evaluator {
    /**
     * The field is public and non-final, so it can be replaced at any time; nothing here assigns
     * it.
     */
    public Evaluator wrapped;
}
