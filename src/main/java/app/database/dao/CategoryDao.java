package app.database.dao;

import app.database.model.Category;

import io.reactivex.Single;

import java.util.List;

/**
 * category_table: the categories of every content type, main ones (parentId "0") and their
 * sub-categories, ordered by catOrder.
 */
public interface CategoryDao {
    void addList(List<Category> categories);

    void deleteAllCategories();

    /** Every category of a type (the family level sees all). */
    Single<List<Category>> observeAllCategories(String categoryType);

    /** Every category of a type for one level. */
    Single<List<Category>> observeCategories(String categoryType, String catFor);

    /** Main categories of a type (the family level sees all). */
    Single<List<Category>> observeAllMainCategories(String categoryType);

    /** Main categories of a type for one level. */
    Single<List<Category>> observeMainCategories(String categoryType, String catFor);

    /** Sub-categories of the family's "My List" (id "1"): Top Watched and Favorite. */
    Single<List<Category>> observeMyListCategories(String categoryType);

    /** Sub-categories of a parent (the family level sees all). */
    Single<List<Category>> observeAllSubCategories(String categoryType, String parentId);

    /** Sub-categories of a parent for one level. */
    Single<List<Category>> observeSubCategories(String categoryType, String parentId, String catFor);
}
