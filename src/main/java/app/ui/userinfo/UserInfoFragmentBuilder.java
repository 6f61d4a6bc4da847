package app.ui.userinfo;

import injection.InjectorBuilder;

/**
 * Injection entry point for UserInfoFragment; it declares no members of its own.
 */
public abstract class UserInfoFragmentBuilder extends InjectorBuilder<UserInfoFragment> {
}
