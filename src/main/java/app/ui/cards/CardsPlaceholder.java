package app.ui.cards;

/**
 * Empty class with no members.
 */
public class CardsPlaceholder {
}
