/*
 * Defines a scope that yields an EvaluationScope and derives further IndexedScope values from an
 * integer index through eight methods.
 */
package unnamed;

interface IndexedScope
{
    EvaluationScope evaluationScope();
    
    IndexedScope begin(final int index);
    
    IndexedScope next(final int index);
    
    IndexedScope previous(final int index);
    
    IndexedScope skip(final int index);

    IndexedScope forTemplateToken(int index);

    IndexedScope forListItem(int index);

    IndexedScope forMapKey(int index);

    IndexedScope forMapValue(int index);
}
