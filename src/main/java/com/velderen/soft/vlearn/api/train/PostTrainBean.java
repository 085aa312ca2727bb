/*
 * Declares no fields or methods beyond the default constructor.
 */
package com.velderen.soft.vlearn.api.train;

public class PostTrainBean {
}
