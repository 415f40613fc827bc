/*
 * A result-list row that inflates the article cell layout and shows the article's title.
 */
package com.solvito.android.festivals.api.view;

import android.content.Context;

import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.LayoutIds;

import unnamed.Article;
import unnamed.ViewEntity;

/**
 * A news article: its title.
 */
public class ArticleCell extends BaseResultCell {

    public ArticleCell(Context context) {
        super(context, LayoutIds.article_cell);
    }

    @Override
    protected void bind(ViewEntity entity) {
        // The entity must be an Article, or the cast fails.
        setText(FestivalViewIds.article_cell_title, ((Article) entity).getTitle());
    }
}
