/*
 * Mutable data holders that nest into one tree. A TestBean holds a ResultBean, which holds a
 * RecipeBean, which in turn holds share, user, step, story, major and tag beans plus several
 * lists. Every class here has only private fields with public getter and setter pairs. Values
 * therefore enter only through setters and leave only through getters, with no checks, conversions
 * or derived values in between. Until a setter runs, each object field and list is null, each int
 * is 0 and each boolean is false, so a reader walking down from getResult must expect null at
 * every level.
 */
package com.ixrivio.kitchen.api.bean;

import java.util.List;

/**
 * Top of the tree. It declares no constructor, so the implicit no-argument one leaves result and
 * state empty, and a caller fills them through the setters afterwards.
 */
public class TestBean {

    private ResultBean result;
    /**
     * state is a plain String with no set of accepted values, and setState stores whatever it is
     * given, including null.
     */
    private String state;
    /**
     * Returns the held ResultBean itself, not a copy, so changes made through the returned object
     * are seen by every other holder of this TestBean.
     */
    public ResultBean getResult() {
        return result;
    }
    public void setResult(ResultBean result) {
        this.result = result;
    }
    public String getState() {
        return state;
    }
    public void setState(String state) {
        this.state = state;
    }

    /**
     * Wraps exactly one RecipeBean. As a static nested class it can be created as new
     * TestBean.ResultBean() without any TestBean instance, and it keeps no link back to the
     * TestBean that holds it.
     */
    public static class ResultBean {

        /**
         * Null until setRecipe runs, so getResult().getRecipe().getTitle() throws
         * NullPointerException if either level was never set.
         */
        private RecipeBean recipe;

        public RecipeBean getRecipe() {
            return recipe;
        }

        public void setRecipe(RecipeBean recipe) {
            this.recipe = recipe;
        }

        /**
         * Field names keep their underscores and the accessors repeat them, so getCollect_status
         * and setCollect_status give the JavaBeans property name collect_status, the same as the
         * field. Renaming a field or its accessor alone breaks that match for any code that maps
         * properties by name.
         */
        public static class RecipeBean {

            /**
             * Each int field starts at 0, so a value that was never set cannot be told apart from
             * one set to 0; code that needs that difference has to track it outside this bean.
             */
            private int as;
            private int collect_status;
            private int comments_count;
            /**
             * Declared int, unlike views_count_text, which is a String. setComments_count_text
             * accepts only an int, so any value passed in must already be numeric and within int
             * range.
             */
            private int comments_count_text;
            private int comments_preceded;
            /**
             * cook_difficulty, cook_difficulty_image and cook_difficulty_text are three
             * independent Strings. Setting one leaves the other two unchanged, so callers that
             * want them consistent must set all three.
             */
            private String cook_difficulty;
            private String cook_difficulty_image;
            private String cook_difficulty_text;
            private String cook_id;
            private String cook_time;
            private String cookstory;
            /**
             * create_time and release_time are held as raw Strings. Nothing here parses, orders or
             * compares them, so any date handling happens in the caller.
             */
            private String create_time;
            private int dish_count;
            private int dish_count_text;
            private int ecs;
            private int editable;
            /**
             * energy holds a whole number only, so a fractional value has to be rounded or cut
             * before setEnergy can take it.
             */
            private int energy;
            private int favo_counts;
            /**
             * favo_counts and favo_counts_text are separate ints, and setting one does not update
             * the other.
             */
            private int favo_counts_text;
            private int hq;
            /**
             * The four nutrition_facts Strings have no link between them. A url field may be set
             * while its text partner is null, or the other way round.
             */
            private String nutrition_facts;
            private String nutrition_facts_hint_text;
            private String nutrition_facts_hint_text_url;
            private String nutrition_facts_url;
            private String original_photo_path;
            private int ph;
            private String photo_path;
            private int pw;
            private String release_time;
            private String review_state_text;
            /**
             * Null until setShare_info runs, so getShare_info().getInfos() throws
             * NullPointerException on a RecipeBean whose share info was never set.
             */
            private ShareInfoBean share_info;
            private String thumb_path;
            private String tips;
            private String title;
            /**
             * Inside RecipeBean the simple name UserBean means the nested RecipeBean.UserBean. It
             * shadows com.ixrivio.kitchen.api.bean.UserBean, and the two types are unrelated.
             */
            private UserBean user;
            private int vc;
            private String vfurl;
            private String views_count_text;
            /**
             * cookstep, cookstorys, major and recipe_list_tags carry typed elements, while
             * cookwares, minor, packages_id and recipe_tags are List<?>. The wildcard lists can be
             * read only as Object, and through a List<?> reference nothing but null can be added.
             */
            private List<CookstepBean> cookstep;
            private List<CookstorysBean> cookstorys;
            private List<?> cookwares;
            private List<MajorBean> major;
            private List<?> minor;
            private List<?> packages_id;
            private List<RecipeListTagsBean> recipe_list_tags;
            private List<?> recipe_tags;

            public int getAs() {
                return as;
            }

            public void setAs(int as) {
                this.as = as;
            }

            public int getCollect_status() {
                return collect_status;
            }

            public void setCollect_status(int collect_status) {
                this.collect_status = collect_status;
            }

            public int getComments_count() {
                return comments_count;
            }

            public void setComments_count(int comments_count) {
                this.comments_count = comments_count;
            }

            public int getComments_count_text() {
                return comments_count_text;
            }

            public void setComments_count_text(int comments_count_text) {
                this.comments_count_text = comments_count_text;
            }

            public int getComments_preceded() {
                return comments_preceded;
            }

            public void setComments_preceded(int comments_preceded) {
                this.comments_preceded = comments_preceded;
            }

            public String getCook_difficulty() {
                return cook_difficulty;
            }

            public void setCook_difficulty(String cook_difficulty) {
                this.cook_difficulty = cook_difficulty;
            }

            public String getCook_difficulty_image() {
                return cook_difficulty_image;
            }

            public void setCook_difficulty_image(String cook_difficulty_image) {
                this.cook_difficulty_image = cook_difficulty_image;
            }

            public String getCook_difficulty_text() {
                return cook_difficulty_text;
            }

            public void setCook_difficulty_text(String cook_difficulty_text) {
                this.cook_difficulty_text = cook_difficulty_text;
            }

            public String getCook_id() {
                return cook_id;
            }

            public void setCook_id(String cook_id) {
                this.cook_id = cook_id;
            }

            public String getCook_time() {
                return cook_time;
            }

            public void setCook_time(String cook_time) {
                this.cook_time = cook_time;
            }

            public String getCookstory() {
                return cookstory;
            }

            public void setCookstory(String cookstory) {
                this.cookstory = cookstory;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public int getDish_count() {
                return dish_count;
            }

            public void setDish_count(int dish_count) {
                this.dish_count = dish_count;
            }

            public int getDish_count_text() {
                return dish_count_text;
            }

            public void setDish_count_text(int dish_count_text) {
                this.dish_count_text = dish_count_text;
            }

            public int getEcs() {
                return ecs;
            }

            public void setEcs(int ecs) {
                this.ecs = ecs;
            }

            public int getEditable() {
                return editable;
            }

            public void setEditable(int editable) {
                this.editable = editable;
            }

            public int getEnergy() {
                return energy;
            }

            public void setEnergy(int energy) {
                this.energy = energy;
            }

            public int getFavo_counts() {
                return favo_counts;
            }

            public void setFavo_counts(int favo_counts) {
                this.favo_counts = favo_counts;
            }

            public int getFavo_counts_text() {
                return favo_counts_text;
            }

            public void setFavo_counts_text(int favo_counts_text) {
                this.favo_counts_text = favo_counts_text;
            }

            public int getHq() {
                return hq;
            }

            public void setHq(int hq) {
                this.hq = hq;
            }

            public String getNutrition_facts() {
                return nutrition_facts;
            }

            public void setNutrition_facts(String nutrition_facts) {
                this.nutrition_facts = nutrition_facts;
            }

            public String getNutrition_facts_hint_text() {
                return nutrition_facts_hint_text;
            }

            public void setNutrition_facts_hint_text(String nutrition_facts_hint_text) {
                this.nutrition_facts_hint_text = nutrition_facts_hint_text;
            }

            public String getNutrition_facts_hint_text_url() {
                return nutrition_facts_hint_text_url;
            }

            public void setNutrition_facts_hint_text_url(String nutrition_facts_hint_text_url) {
                this.nutrition_facts_hint_text_url = nutrition_facts_hint_text_url;
            }

            public String getNutrition_facts_url() {
                return nutrition_facts_url;
            }

            public void setNutrition_facts_url(String nutrition_facts_url) {
                this.nutrition_facts_url = nutrition_facts_url;
            }

            public String getOriginal_photo_path() {
                return original_photo_path;
            }

            public void setOriginal_photo_path(String original_photo_path) {
                this.original_photo_path = original_photo_path;
            }

            public int getPh() {
                return ph;
            }

            public void setPh(int ph) {
                this.ph = ph;
            }

            public String getPhoto_path() {
                return photo_path;
            }

            public void setPhoto_path(String photo_path) {
                this.photo_path = photo_path;
            }

            public int getPw() {
                return pw;
            }

            public void setPw(int pw) {
                this.pw = pw;
            }

            public String getRelease_time() {
                return release_time;
            }

            public void setRelease_time(String release_time) {
                this.release_time = release_time;
            }

            public String getReview_state_text() {
                return review_state_text;
            }

            public void setReview_state_text(String review_state_text) {
                this.review_state_text = review_state_text;
            }

            public ShareInfoBean getShare_info() {
                return share_info;
            }

            public void setShare_info(ShareInfoBean share_info) {
                this.share_info = share_info;
            }

            public String getThumb_path() {
                return thumb_path;
            }

            public void setThumb_path(String thumb_path) {
                this.thumb_path = thumb_path;
            }

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public int getVc() {
                return vc;
            }

            public void setVc(int vc) {
                this.vc = vc;
            }

            public String getVfurl() {
                return vfurl;
            }

            public void setVfurl(String vfurl) {
                this.vfurl = vfurl;
            }

            public String getViews_count_text() {
                return views_count_text;
            }

            public void setViews_count_text(String views_count_text) {
                this.views_count_text = views_count_text;
            }

            /**
             * Hands back the stored list itself, so sorting or adding through the result changes
             * this bean. It is null, not empty, when setCookstep was never called.
             */
            public List<CookstepBean> getCookstep() {
                return cookstep;
            }

            /**
             * Keeps the caller's list reference instead of copying it, so later changes the caller
             * makes to that list show up in this bean too.
             */
            public void setCookstep(List<CookstepBean> cookstep) {
                this.cookstep = cookstep;
            }

            public List<CookstorysBean> getCookstorys() {
                return cookstorys;
            }

            public void setCookstorys(List<CookstorysBean> cookstorys) {
                this.cookstorys = cookstorys;
            }

            /**
             * Because the element type is unknown, a caller has to cast each element it reads, and
             * a wrong cast fails with ClassCastException only at that read.
             */
            public List<?> getCookwares() {
                return cookwares;
            }

            /**
             * Accepts a List of any element type, for example a List<String> or a List<Integer>,
             * since List<?> is their common supertype.
             */
            public void setCookwares(List<?> cookwares) {
                this.cookwares = cookwares;
            }

            public List<MajorBean> getMajor() {
                return major;
            }

            public void setMajor(List<MajorBean> major) {
                this.major = major;
            }

            public List<?> getMinor() {
                return minor;
            }

            public void setMinor(List<?> minor) {
                this.minor = minor;
            }

            public List<?> getPackages_id() {
                return packages_id;
            }

            public void setPackages_id(List<?> packages_id) {
                this.packages_id = packages_id;
            }

            public List<RecipeListTagsBean> getRecipe_list_tags() {
                return recipe_list_tags;
            }

            public void setRecipe_list_tags(List<RecipeListTagsBean> recipe_list_tags) {
                this.recipe_list_tags = recipe_list_tags;
            }

            public List<?> getRecipe_tags() {
                return recipe_tags;
            }

            public void setRecipe_tags(List<?> recipe_tags) {
                this.recipe_tags = recipe_tags;
            }

            /**
             * Carries the same image, name, object_id, qr_image, s_d, s_u and mini_program fields
             * as InfosBean, which adds only channel. infos holds a list of those InfosBean entries
             * beneath this outer set.
             */
            public static class ShareInfoBean {

                private String image;
                private String name;
                private String object_id;
                private String qr_image;
                private String s_d;
                private String s_u;
                /**
                 * Null until set. Iterating getInfos() on a bean where setInfos never ran throws
                 * NullPointerException, while an empty list simply yields no entries.
                 */
                private List<InfosBean> infos;
                private List<?> mini_program;

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getObject_id() {
                    return object_id;
                }

                public void setObject_id(String object_id) {
                    this.object_id = object_id;
                }

                public String getQr_image() {
                    return qr_image;
                }

                public void setQr_image(String qr_image) {
                    this.qr_image = qr_image;
                }

                public String getS_d() {
                    return s_d;
                }

                public void setS_d(String s_d) {
                    this.s_d = s_d;
                }

                public String getS_u() {
                    return s_u;
                }

                public void setS_u(String s_u) {
                    this.s_u = s_u;
                }

                public List<InfosBean> getInfos() {
                    return infos;
                }

                public void setInfos(List<InfosBean> infos) {
                    this.infos = infos;
                }

                public List<?> getMini_program() {
                    return mini_program;
                }

                public void setMini_program(List<?> mini_program) {
                    this.mini_program = mini_program;
                }

                /**
                 * Shares field names with ShareInfoBean but has no type relation to it. One cannot
                 * be assigned to the other, and copying values between them has to go field by
                 * field.
                 */
                public static class InfosBean {

                    private String channel;
                    private String image;
                    private String name;
                    private String object_id;
                    private String qr_image;
                    private String s_d;
                    private String s_u;
                    private List<?> mini_program;

                    public String getChannel() {
                        return channel;
                    }

                    public void setChannel(String channel) {
                        this.channel = channel;
                    }

                    public String getImage() {
                        return image;
                    }

                    public void setImage(String image) {
                        this.image = image;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getObject_id() {
                        return object_id;
                    }

                    public void setObject_id(String object_id) {
                        this.object_id = object_id;
                    }

                    public String getQr_image() {
                        return qr_image;
                    }

                    public void setQr_image(String qr_image) {
                        this.qr_image = qr_image;
                    }

                    public String getS_d() {
                        return s_d;
                    }

                    public void setS_d(String s_d) {
                        this.s_d = s_d;
                    }

                    public String getS_u() {
                        return s_u;
                    }

                    public void setS_u(String s_u) {
                        this.s_u = s_u;
                    }

                    public List<?> getMini_program() {
                        return mini_program;
                    }

                    public void setMini_program(List<?> mini_program) {
                        this.mini_program = mini_program;
                    }
                }
            }

            public static class UserBean {

                private String avatar_medium;
                private int lvl;
                private String nick;
                /**
                 * nick and nickname are two independent Strings. Setting one does not fill the
                 * other, so either may be null while the other holds a value.
                 */
                private String nickname;
                private int relationship;
                /**
                 * user_id is an int, so ids above 2147483647 cannot be stored in it.
                 */
                private int user_id;
                private String user_photo;
                private int verified;
                private String verified_image;
                private boolean is_prime;

                public String getAvatar_medium() {
                    return avatar_medium;
                }

                public void setAvatar_medium(String avatar_medium) {
                    this.avatar_medium = avatar_medium;
                }

                public int getLvl() {
                    return lvl;
                }

                public void setLvl(int lvl) {
                    this.lvl = lvl;
                }

                public String getNick() {
                    return nick;
                }

                public void setNick(String nick) {
                    this.nick = nick;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public int getRelationship() {
                    return relationship;
                }

                public void setRelationship(int relationship) {
                    this.relationship = relationship;
                }

                public int getUser_id() {
                    return user_id;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }

                public String getUser_photo() {
                    return user_photo;
                }

                public void setUser_photo(String user_photo) {
                    this.user_photo = user_photo;
                }

                public int getVerified() {
                    return verified;
                }

                public void setVerified(int verified) {
                    this.verified = verified;
                }

                public String getVerified_image() {
                    return verified_image;
                }

                public void setVerified_image(String verified_image) {
                    this.verified_image = verified_image;
                }

                /**
                 * Named isIs_prime because the JavaBeans boolean getter puts "is" before the
                 * property name is_prime. The field starts false, so a UserBean whose setIs_prime
                 * never ran reads as false.
                 */
                public boolean isIs_prime() {
                    return is_prime;
                }

                public void setIs_prime(boolean is_prime) {
                    this.is_prime = is_prime;
                }
            }

            /**
             * position is an int kept apart from the step's place in the cookstep list. Nothing
             * here keeps the two in agreement, so a caller that needs steps in order has to sort
             * by position itself.
             */
            public static class CookstepBean {

                private String content;
                private String image;
                private int position;
                private String thumb;
                /**
                 * image_width and image_height are ints that start at 0. A caller computing an
                 * aspect ratio must guard against 0 and divide in floating point: with 800 and
                 * 600, integer division gives 1, while (double) 800 / 600 gives about 1.33.
                 */
                private int image_width;
                private int image_height;
                /**
                 * step_content holds StepContentBean entries, each a name with an is_keyword flag,
                 * stored independently of content. Nothing checks that the entries match content.
                 */
                private List<StepContentBean> step_content;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public int getPosition() {
                    return position;
                }

                public void setPosition(int position) {
                    this.position = position;
                }

                public String getThumb() {
                    return thumb;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public int getImage_width() {
                    return image_width;
                }

                public void setImage_width(int image_width) {
                    this.image_width = image_width;
                }

                public int getImage_height() {
                    return image_height;
                }

                public void setImage_height(int image_height) {
                    this.image_height = image_height;
                }

                public List<StepContentBean> getStep_content() {
                    return step_content;
                }

                public void setStep_content(List<StepContentBean> step_content) {
                    this.step_content = step_content;
                }

                /**
                 * Has the same two fields as MajorNameBean, yet is a distinct type, so a
                 * List<StepContentBean> cannot be used where a List<MajorNameBean> is expected.
                 */
                public static class StepContentBean {

                    private boolean is_keyword;
                    private String name;

                    /**
                     * Named isIs_keyword because the JavaBeans boolean getter puts "is" before the
                     * property name is_keyword. It returns false for an entry where setIs_keyword
                     * never ran.
                     */
                    public boolean isIs_keyword() {
                        return is_keyword;
                    }

                    public void setIs_keyword(boolean is_keyword) {
                        this.is_keyword = is_keyword;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }

            /**
             * id and type are ints starting at 0, with no range check on either; the String fields
             * start null.
             */
            public static class CookstorysBean {

                private String c;
                private String color;
                private String icon;
                private int id;
                private int type;
                private String u;

                public String getC() {
                    return c;
                }

                public void setC(String c) {
                    this.c = c;
                }

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getU() {
                    return u;
                }

                public void setU(String u) {
                    this.u = u;
                }
            }

            /**
             * Groups the title, note and tu Strings with a list of MajorNameBean entries. A null
             * or empty major_name list is allowed, since setMajor_name stores any list as given.
             */
            public static class MajorBean {

                private String note;
                private String title;
                private String tu;
                private List<MajorNameBean> major_name;

                public String getNote() {
                    return note;
                }

                public void setNote(String note) {
                    this.note = note;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getTu() {
                    return tu;
                }

                public void setTu(String tu) {
                    this.tu = tu;
                }

                public List<MajorNameBean> getMajor_name() {
                    return major_name;
                }

                public void setMajor_name(List<MajorNameBean> major_name) {
                    this.major_name = major_name;
                }

                /**
                 * Each entry pairs a name with an is_keyword flag that defaults to false.
                 */
                public static class MajorNameBean {

                    private boolean is_keyword;
                    private String name;

                    public boolean isIs_keyword() {
                        return is_keyword;
                    }

                    public void setIs_keyword(boolean is_keyword) {
                        this.is_keyword = is_keyword;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }

            /**
             * Colors and texts are kept as raw Strings. Nothing here parses a color, so a
             * malformed value passes through unchanged until some caller uses it.
             */
            public static class RecipeListTagsBean {

                private String background_border_color;
                private String background_end_color;
                private String background_start_color;
                /**
                 * Stored as given, with no check that it parses as a URL.
                 */
                private String jump_url;
                private String right_image;
                private String text;
                private String text_color;

                public String getBackground_border_color() {
                    return background_border_color;
                }

                public void setBackground_border_color(String background_border_color) {
                    this.background_border_color = background_border_color;
                }

                public String getBackground_end_color() {
                    return background_end_color;
                }

                public void setBackground_end_color(String background_end_color) {
                    this.background_end_color = background_end_color;
                }

                public String getBackground_start_color() {
                    return background_start_color;
                }

                public void setBackground_start_color(String background_start_color) {
                    this.background_start_color = background_start_color;
                }

                public String getJump_url() {
                    return jump_url;
                }

                public void setJump_url(String jump_url) {
                    this.jump_url = jump_url;
                }

                public String getRight_image() {
                    return right_image;
                }

                public void setRight_image(String right_image) {
                    this.right_image = right_image;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public String getText_color() {
                    return text_color;
                }

                public void setText_color(String text_color) {
                    this.text_color = text_color;
                }
            }
        }
    }
}
