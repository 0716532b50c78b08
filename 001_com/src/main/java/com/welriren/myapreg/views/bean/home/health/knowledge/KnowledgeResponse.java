/*
 * Holds one knowledge-page reply: a list of tags plus one page of resource items with a flag
 * telling whether another page exists. Every class has getters only, so values come from the
 * deserializer. A missing key leaves lists and strings null.
 */
package com.welriren.myapreg.views.bean.home.health.knowledge;

import java.util.List;

/** 健康知识: 标签与分页的资源 */
public class KnowledgeResponse {
    private List<TagsBean> tags;
    private ResourcesBean resources;

    public List<TagsBean> getTags() {
        return tags;
    }

    public ResourcesBean getResources() {
        return resources;
    }

    public static class TagsBean {
        private String tagId;
        private String tagName;

        public String getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }
    }

    /** 分页的资源 */
    public static class ResourcesBean {
        private List<ListBean> list;
        /**
         * False when the key is absent, so a reply without it reads as the last page.
         */
        private boolean hasNextPage;

        public List<ListBean> getList() {
            return list;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public static class ListBean {
            private String resourceId;
            private String resourceTitle;
            private String resourceIntro;
            private String resourceCover;
            /**
             * The field name is the key the deserializer matches, so it must keep this exact
             * spelling; an absent key gives 0.
             */
            private int resouceType;

            public String getResourceId() {
                return resourceId;
            }

            public String getResourceTitle() {
                return resourceTitle;
            }

            public String getResourceIntro() {
                return resourceIntro;
            }

            public String getResourceCover() {
                return resourceCover;
            }

            public int getResouceType() {
                return resouceType;
            }
        }
    }
}
