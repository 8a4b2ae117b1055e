/*
 * Holds the bucket id, display name and image URL of one picture folder as strings; name and URL
 * can be replaced later, while the bucket id is set only by the three-argument constructor.
 */
package com.melriza.ChooseImageSd;

/**
 * A simple class that stores picture information.
 * 
 */
public class ItemFolderImage {

	private String bucketId;
	private String name;
	private String urlImage;

	/**
	 * Takes the URL before the name, unlike the other constructor; the bucket id stays null, so
	 * getId returns null.
	 */
	public ItemFolderImage(String urlImage, String name) {
		this.name = name;
		this.urlImage = urlImage;
	}

	public ItemFolderImage(String bucketId, String name, String urlImage) {
		this.name = name;
		this.urlImage = urlImage;
		this.bucketId = bucketId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return bucketId;
	}

	public String getUrlImage() {
		return urlImage;
	}

	public void setUrlImage(String urlImage) {
		this.urlImage = urlImage;
	}

}
