/*
 * Empty card model with no fields or methods; instances carry no data.
 */
package com.talvenia.selravio.data.models.card;

public class ActivateCard {
}
