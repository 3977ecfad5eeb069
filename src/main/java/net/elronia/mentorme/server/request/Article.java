/*
 * Builds and sends the app's article, comment, reaction and category API calls. Each method
 * creates an anonymous APIRequest whose onCreateCall picks a RequestService method, passing a path
 * from Url with the authorization header and multipart parts the request has collected. Its
 * onResponse then posts a wrapper on the default EventBus, so subscribers tell results apart by
 * the wrapper's class. Parameters, the stored token, page size and progress UI are set through the
 * chained builder. article, owned, byTopic, allComments and reactionList return an unstarted
 * request for the caller to run; the other methods call execute themselves.
 */
package net.elronia.mentorme.server.request;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.util.List;

import net.elronia.mentorme.config.Keys;
import net.elronia.mentorme.config.Url;
import net.elronia.mentorme.data.model.api.ArticleModel;
import net.elronia.mentorme.data.model.api.CategoryModel;
import net.elronia.mentorme.data.model.api.CommentModel;
import net.elronia.mentorme.data.model.api.ReactionModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.vendor.server.request.APIRequest;
import net.elronia.mentorme.vendor.server.request.APIResponse;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public class Article {


    /**
     * Returns a new instance on each call rather than a shared one; since the class keeps no
     * fields, the two are interchangeable.
     */
    public static Article getDefault() {
        return new Article();
    }

    /**
     * Fetches articles filtered by the given type, five per page, and starts at once with the
     * swipe-refresh indicator shown. It differs from article only in those last two steps. Both
     * post AllArticleResponse, as do owned and byTopic, so a subscriber cannot tell these four
     * apart by event class.
     */
    public APIRequest myArticle(Context context, String param, SwipeRefreshLayout swipeToRefreshLayout) {

        APIRequest<CollectionTransformer<ArticleModel>> request = new APIRequest<CollectionTransformer<ArticleModel>>(context) {

            @Override
            public Call<CollectionTransformer<ArticleModel>> onCreateCall() {

                // A new service proxy is created on each call; the header and parts come from what
                // the builder chain below added to this request.
                return getRetrofit().create(RequestService.class)
                        .requestCollectionModel(Url.getAllArticle(), getAuthorization(), getMultipartBody());

            }

            @Override
            public void onResponse() {
                // Wraps this request in the event so every subscriber to AllArticleResponse can
                // reach it.
                EventBus.getDefault().post(new AllArticleResponse(this));

            }

        };

        // The include value asks for the info, author.info and stat relations in one
        // comma-separated string, and the type parameter filters the list.
        request.addAuthorization(UserData.getString(UserData.AUTHORIZATION))
                .addParameter(Keys.INCLUDE, "info,author.info,stat")
                .setSwipeRefreshLayout(swipeToRefreshLayout)
                .addParameter(Keys.TYPE, param)
                .setPerPage(5)
                .showSwipeRefreshLayout(true)
                .execute();

        return request;
    }

    /**
     * Uses the same query, page size and event as myArticle, but the request is neither executed
     * nor told to show the refresh indicator. The caller must call execute on the returned
     * request, or nothing is sent.
     */
    public APIRequest article(Context context, String param, SwipeRefreshLayout swipeToRefreshLayout) {
        APIRequest<CollectionTransformer<ArticleModel>> request = new APIRequest<CollectionTransformer<ArticleModel>>(context) {
            @Override
            public Call<CollectionTransformer<ArticleModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestCollectionModel(Url.getAllArticle(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new AllArticleResponse(this));
            }
        };

        request.addAuthorization(UserData.getString(UserData.AUTHORIZATION))
                .addParameter(Keys.INCLUDE, "info,author.info,stat")
                .setSwipeRefreshLayout(swipeToRefreshLayout)
                .addParameter(Keys.TYPE, param)
                .setPerPage(5);

        return request;
    }

    /**
     * Lists articles from the owned-article path for the given user id, three per page, with the
     * refresh indicator on. The request is returned unstarted, so the caller runs it.
     */
    public APIRequest owned(Context context, String param, SwipeRefreshLayout swipeToRefreshLayout, int id) {
        APIRequest<CollectionTransformer<ArticleModel>> request = new APIRequest<CollectionTransformer<ArticleModel>>(context) {
            @Override
            public Call<CollectionTransformer<ArticleModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestCollectionModel(Url.getOwnedArticle(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new AllArticleResponse(this));
            }
        };

        request.addAuthorization(UserData.getString(UserData.AUTHORIZATION))
                .addParameter(Keys.INCLUDE, "info,author.info,stat")
                .setSwipeRefreshLayout(swipeToRefreshLayout)
                .addParameter(Keys.USER_ID, id)

                .setPerPage(3)
                .showSwipeRefreshLayout(true);
        return request;
    }

    /**
     * Searches the all-article path with category, sort field, sort order, keyword and type all
     * added as parameters, ten per page, with the refresh indicator on. Results arrive as
     * AllArticleResponse, the same event the other article lists post, and the caller must execute
     * the returned request.
     */
    public APIRequest byTopic(Context context, String param, String CategoryId, String sortBy, String sortOrder, String keyword,
                              SwipeRefreshLayout swipeToRefreshLayout) {
        APIRequest<CollectionTransformer<ArticleModel>> request = new APIRequest<CollectionTransformer<ArticleModel>>(context) {
            @Override
            public Call<CollectionTransformer<ArticleModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestCollectionModel(Url.getAllArticle(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new AllArticleResponse(this));
            }
        };

        request.addAuthorization(UserData.getString(UserData.AUTHORIZATION))
                .addParameter(Keys.INCLUDE, "info,author.info,stat")
                .addParameter(Keys.CATEGORY_ID, CategoryId)
                .addParameter(Keys.SORT_BY, sortBy)
                .setPerPage(10)
                .addParameter(Keys.SORT_ORDER, sortOrder)
                .addParameter(Keys.KEYWORD, keyword)
                .setSwipeRefreshLayout(swipeToRefreshLayout)
                .addParameter(Keys.TYPE, param)
                .showSwipeRefreshLayout(true);
        return request;

    }

    /**
     * Uploads a new article as multipart parts: category id, title, content and the file, with
     * include set to info and avatar. A default progress dialog with the given text covers the
     * call, and the result comes back as CreateArticleResponse holding one ArticleModel.
     */
    public APIRequest createArticle(Context context, int categoryId, String title, String content, File file) {
        APIRequest<SingleTransformer<ArticleModel>> request = new APIRequest<SingleTransformer<ArticleModel>>(context) {
            @Override
            public Call<SingleTransformer<ArticleModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestSingleModel(Url.getCreateArticle(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new CreateArticleResponse(this));
            }
        };

        request.addAuthorization(UserData.getString(UserData.AUTHORIZATION))
                .addParameter(Keys.CATEGORY_ID, categoryId)
                .addParameter(Keys.TITLE, title)
                .addParameter(Keys.CONTENT, content)
                .addParameter(Keys.FILE, file)


                .addParameter(Keys.INCLUDE, "info,avatar")

                .showDefaultProgressDialog("Please wait...")
                .execute();

        return request;

    }

    /**
     * Each response class exists so EventBus can route results by type. These are inner classes,
     * so each instance also keeps a reference to the Article that created it.
     */
    public class CreateArticleResponse extends APIResponse<SingleTransformer<ArticleModel>> {
        public CreateArticleResponse(APIRequest apiRequest) {
            super(apiRequest);
        }
    }

    /**
     * Sends only the article id and the token, under a Deleting... dialog. Nothing is returned, so
     * the outcome is seen only through DeleteArticleResponse.
     */
    public void deleteArticle(Context context, int articleId) {
        APIRequest<SingleTransformer<ArticleModel>> request = new APIRequest<SingleTransformer<ArticleModel>>(context) {
            @Override
            public Call<SingleTransformer<ArticleModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestSingleModel(Url.getDeleteArticle(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new DeleteArticleResponse(this));
            }
        };

        request.addAuthorization(UserData.getString(UserData.AUTHORIZATION))
                .addParameter(Keys.ARTICLE_ID, articleId)
                .showDefaultProgressDialog("Deleting...")
                .execute();

    }

    public class DeleteArticleResponse extends APIResponse<SingleTransformer<ArticleModel>> {
        public DeleteArticleResponse(APIRequest apiRequest) {
            super(apiRequest);
        }
    }

    /**
     * Posts a comment with the article id, the content and an AUTH_ID taken from the stored user;
     * when no user is stored that id is 0. It runs without any progress dialog or refresh
     * indicator, and the result arrives as SendCommentResponse.
     */
    public APIRequest sendComment(Context context, int articleId, String content) {
        APIRequest<SingleTransformer<CommentModel>> request = new APIRequest<SingleTransformer<CommentModel>>(context) {
            @Override
            public Call<SingleTransformer<CommentModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestCommentModel(Url.getCreateComments(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new SendCommentResponse(this));
            }
        };

        request.addParameter(Keys.ARTICLE_ID, articleId)
                .addAuthorization(UserData.getString(UserData.AUTHORIZATION))
                .addParameter(Keys.CONTENT, content)
                .addParameter(Keys.AUTH_ID, UserData.getUserId())
                .execute();

        return request;
    }

    public class SendCommentResponse extends APIResponse<SingleTransformer<CommentModel>> {
        public SendCommentResponse(APIRequest apiRequest) {
            super(apiRequest);
        }

    }

    /**
     * Edits a comment addressed by both article id and comment id. Unlike sendComment, it sends no
     * AUTH_ID, and the result arrives as EditCommentResponse.
     */
    public APIRequest editComment(Context context, int articleId, int commentId, String content) {
        APIRequest<SingleTransformer<CommentModel>> request = new APIRequest<SingleTransformer<CommentModel>>(context) {
            @Override
            public Call<SingleTransformer<CommentModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestCommentModel(Url.getEditComments(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new EditCommentResponse(this));
            }

        };

        request.addParameter(Keys.ARTICLE_ID, articleId)
                .addParameter(Keys.COMMENT_ID, commentId)
                .addAuthorization(UserData.getString(UserData.AUTHORIZATION))
                .addParameter(Keys.CONTENT, content)
                .execute();

        return request;
    }

    public class EditCommentResponse extends APIResponse<SingleTransformer<CommentModel>> {
        public EditCommentResponse(APIRequest apiRequest) {
            super(apiRequest);
        }

    }

    /**
     * Deletes a comment by article id and comment id, with the token as the only identity sent. It
     * reports through DeleteCommentResponse, which is typed to one CommentModel.
     */
    public APIRequest deleteComment(Context context, int articleId, int commentId) {
        APIRequest<SingleTransformer<CommentModel>> request = new APIRequest<SingleTransformer<CommentModel>>(context) {
            @Override
            public Call<SingleTransformer<CommentModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestCommentModel(Url.getRemoveComments(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new DeleteCommentResponse(this));
            }

        };

        request.addParameter(Keys.ARTICLE_ID, articleId)
                .addParameter(Keys.COMMENT_ID, commentId)
                .addAuthorization(UserData.getString(UserData.AUTHORIZATION))
                .execute();

        return request;

    }

    public class DeleteCommentResponse extends APIResponse<SingleTransformer<CommentModel>> {
        public DeleteCommentResponse(APIRequest apiRequest) {
            super(apiRequest);
        }

    }

    /**
     * Sends the same fields as createArticle plus the article id, under an Updating Blog...
     * dialog. Unlike createArticle, it adds no include parameter.
     */
    public APIRequest editArticle(Context context, int articleId, int categoryId, String title, String content, File file) {
        APIRequest<SingleTransformer<ArticleModel>> request = new APIRequest<SingleTransformer<ArticleModel>>(context) {
            @Override
            public Call<SingleTransformer<ArticleModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestSingleModel(Url.getUpdateArticle(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new EditArticleResponse(this));
            }
        };

        request.addParameter(Keys.ARTICLE_ID, articleId)
                .addParameter(Keys.CATEGORY_ID, categoryId)
                .addParameter(Keys.TITLE, title)
                .addParameter(Keys.CONTENT, content)
                .addParameter(Keys.FILE, file)

                .addAuthorization(UserData.getString(UserData.AUTHORIZATION))
                .showDefaultProgressDialog("Updating Blog...")
                .execute();

        return request;

    }

    public class EditArticleResponse extends APIResponse<SingleTransformer<ArticleModel>> {
        public EditArticleResponse(APIRequest apiRequest) {
            super(apiRequest);
        }
    }

    /**
     * Loads one article by id with the refresh indicator shown and starts at once. It returns
     * nothing, so the result reaches callers only as ShowArticleResponse.
     */
    public void show(Context context, SwipeRefreshLayout swipeToRefreshLayout, int articleId) {
        APIRequest<SingleTransformer<ArticleModel>> request = new APIRequest<SingleTransformer<ArticleModel>>(context) {
            @Override
            public Call<SingleTransformer<ArticleModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestSingleModel(Url.getShowArticle(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new ShowArticleResponse(this));
            }
        };

        // This include list starts with "info", like the list calls.
        request.addParameter(Keys.ARTICLE_ID, articleId)
                .addParameter(Keys.INCLUDE, "info,author.info,stat")
                .addAuthorization(UserData.getString(UserData.AUTHORIZATION))
                .setSwipeRefreshLayout(swipeToRefreshLayout)
                .showSwipeRefreshLayout(true)
                .execute();

    }

    public class ShowArticleResponse extends APIResponse<SingleTransformer<ArticleModel>> {
        public ShowArticleResponse(APIRequest apiRequest) {
            super(apiRequest);
        }
    }


    /**
     * Requests the category collection for a numeric id, with info included, and starts at once.
     */
    public void category(Context context, int id) {
        APIRequest<CollectionTransformer<CategoryModel>> request = new APIRequest<CollectionTransformer<CategoryModel>>(context) {
            @Override
            public Call<CollectionTransformer<CategoryModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestCategoryModel(Url.getCategory(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new CategoryResponse(this));
            }
        };

        request.addAuthorization(UserData.getString(UserData.AUTHORIZATION))
                .addParameter(Keys.INCLUDE, "info")
                .addParameter(Keys.CATEGORY_ID, id)

                .execute();

    }

    public class CategoryResponse extends APIResponse<CollectionTransformer<CategoryModel>> {
        public CategoryResponse(APIRequest apiRequest) {
            super(apiRequest);
        }
    }


    /**
     * Identical to category except that the id arrives as a String. Both post CategoryResponse, so
     * one subscriber receives the results of either.
     */
    public void publicCategory(Context context, String id) {
        APIRequest<CollectionTransformer<CategoryModel>> request = new APIRequest<CollectionTransformer<CategoryModel>>(context) {
            @Override
            public Call<CollectionTransformer<CategoryModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestCategoryModel(Url.getCategory(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new CategoryResponse(this));
            }
        };

        request.addAuthorization(UserData.getString(UserData.AUTHORIZATION))
                .addParameter(Keys.INCLUDE, "info")
                .addParameter(Keys.CATEGORY_ID, id)

                .execute();

    }

    /**
     * Lists the comments of one article, ten per page, with info, author info and stat included.
     * The request is returned unstarted for the caller to execute.
     */
    public APIRequest allComments(Context context, int articleId, SwipeRefreshLayout swipeToRefreshLayout) {
        APIRequest<CollectionTransformer<CommentModel>> request = new APIRequest<CollectionTransformer<CommentModel>>(context) {
            @Override
            public Call<CollectionTransformer<CommentModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestCommentList(Url.getAllComments(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new AllCommentResponse(this));
            }
        };

        request.addAuthorization(UserData.getString(UserData.AUTHORIZATION))
                .addParameter(Keys.INCLUDE, "info,author.info,stat")
                .addParameter(Keys.ARTICLE_ID, articleId)
                .setPerPage(10)
                .setSwipeRefreshLayout(swipeToRefreshLayout)
                .showSwipeRefreshLayout(true);

        return request;

    }

    public class AllCommentResponse extends APIResponse<CollectionTransformer<CommentModel>> {
        public AllCommentResponse(APIRequest apiRequest) {
            super(apiRequest);
        }
    }


    /**
     * Sends a reaction for the article with the stored user's id as AUTH_ID. The include value
     * article.stat asks for the article's stats with the reply.
     */
    public APIRequest sendReaction(Context context, int articleId) {
        APIRequest<SingleTransformer<ReactionModel>> request = new APIRequest<SingleTransformer<ReactionModel>>(context) {
            @Override
            public Call<SingleTransformer<ReactionModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestReactionModel(Url.getSendReaction(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new SendReactionResponse(this));
            }
        };

        request.addParameter(Keys.ARTICLE_ID, articleId)
                .addAuthorization(UserData.getString(UserData.AUTHORIZATION))
                .addParameter(Keys.AUTH_ID, UserData.getUserId())
                .addParameter(Keys.INCLUDE, "article.stat")

                .execute();

        return request;

    }

    public class SendReactionResponse extends APIResponse<SingleTransformer<ReactionModel>> {
        public SendReactionResponse(APIRequest apiRequest) {
            super(apiRequest);
        }
    }


    /**
     * Lists the reactions of one article, ten per page, with author info and article stats
     * included. The request is returned unstarted.
     */
    public APIRequest reactionList(Context context, int articleId, SwipeRefreshLayout swipeToRefreshLayout) {
        APIRequest<CollectionTransformer<ReactionModel>> request = new APIRequest<CollectionTransformer<ReactionModel>>(context) {
            @Override
            public Call<CollectionTransformer<ReactionModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestReactionList(Url.getReactionList(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new AllReactionResponse(this));
            }
        };

        request.addAuthorization(UserData.getString(UserData.AUTHORIZATION))
                .addParameter(Keys.INCLUDE, "author.info,article.stat")
                .setSwipeRefreshLayout(swipeToRefreshLayout)
                .addParameter(Keys.ARTICLE_ID, articleId)
                .setPerPage(10)
                .showSwipeRefreshLayout(true);

        return request;

    }

    public class AllReactionResponse extends APIResponse<CollectionTransformer<ReactionModel>> {
        public AllReactionResponse(APIRequest apiRequest) {
            super(apiRequest);
        }
    }


    /**
     * Shared by myArticle, article, owned and byTopic, so a subscriber handling it receives the
     * results of all four.
     */
    public class AllArticleResponse extends APIResponse<CollectionTransformer<ArticleModel>> {
        public AllArticleResponse(APIRequest apiRequest) {
            super(apiRequest);
        }
    }


    /**
     * Declares every endpoint as a multipart POST whose whole path is supplied at call time.
     * Because encoded is true, the path is inserted as given, so slashes in a Url value stay path
     * separators. The parameter named userAgent actually fills the Authorization header. The
     * methods differ only in return type, which Retrofit uses as the type to parse the response
     * body into.
     */
    public interface RequestService {

        /**
         * Returns a single ArticleModel; used by createArticle, editArticle, deleteArticle and
         * show.
         */
        @Multipart
        @POST("{p}")
        Call<SingleTransformer<ArticleModel>> requestSingleModel(
                @Path(encoded = true, value = "p") String API,
                @Header("Authorization") String userAgent,
                @Part List<MultipartBody.Part> parameters);

        /**
         * Returns a collection of articles; used by the four article list methods.
         */
        @Multipart
        @POST("{p}")
        Call<CollectionTransformer<ArticleModel>> requestCollectionModel(
                @Path(encoded = true, value = "p") String API,
                @Header("Authorization") String userAgent,
                @Part List<MultipartBody.Part> parameters);


        /**
         * Returns a single comment; used by sendComment, editComment and deleteComment.
         */
        @Multipart
        @POST("{p}")
        Call<SingleTransformer<CommentModel>> requestCommentModel(
                @Path(encoded = true, value = "p") String API,
                @Header("Authorization") String userAgent,
                @Part List<MultipartBody.Part> parameters);


        /**
         * Returns a single reaction; used only by sendReaction.
         */
        @Multipart
        @POST("{p}")
        Call<SingleTransformer<ReactionModel>> requestReactionModel(
                @Path(encoded = true, value = "p") String API,
                @Header("Authorization") String userAgent,
                @Part List<MultipartBody.Part> parameters);


        /**
         * Returns a collection of comments; used by allComments.
         */
        @Multipart
        @POST("{p}")
        Call<CollectionTransformer<CommentModel>> requestCommentList(@Path(encoded = true, value = "p") String API,
                                                                     @Header("Authorization") String userAgent,
                                                                     @Part List<MultipartBody.Part> parameters);

        /**
         * Returns a collection of categories; used by both category and publicCategory.
         */
        @Multipart
        @POST("{p}")
        Call<CollectionTransformer<CategoryModel>> requestCategoryModel(
                @Path(encoded = true, value = "p") String API,
                @Header("Authorization") String userAgent,
                @Part List<MultipartBody.Part> parameters);


        /**
         * Returns a collection of reactions; used by reactionList.
         */
        @Multipart
        @POST("{p}")
        Call<CollectionTransformer<ReactionModel>> requestReactionList(
                @Path(encoded = true, value = "p") String API,
                @Header("Authorization") String userAgent,
                @Part List<MultipartBody.Part> parameters);

    }

}
