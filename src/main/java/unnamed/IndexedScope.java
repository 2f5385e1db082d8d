package unnamed;

/**
 * Navigation over an indexed evaluation scope, each step taking an integer argument.
 */
interface IndexedScope
{
    EvaluationScope evaluationScope();
    
    IndexedScope begin(final int p0);
    
    IndexedScope next(final int p0);
    
    IndexedScope previous(final int p0);
    
    IndexedScope skip(final int p0);

    IndexedScope forTemplateToken(int index);

    IndexedScope forListItem(int index);

    IndexedScope forMapKey(int index);

    IndexedScope forMapValue(int index);
}
