package com.talvenia.selravio.data.models.card;

/**
 * The class has no fields, so Gson ignores whatever the answer's body holds.
 */
public class ResultCardGeoblocking {
}
