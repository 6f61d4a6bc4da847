package app.ui.home;

public class EmptyPlaceholder {
}
