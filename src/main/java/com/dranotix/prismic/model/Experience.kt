/*
 * Holds a nullable list of tab names and a nullable list of ExperienceItem entries.
 */
package com.dranotix.prismic.model

data class Experience(val tabs: List<String>?, val list: List<ExperienceItem>?)
