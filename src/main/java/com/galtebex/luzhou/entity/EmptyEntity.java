package com.galtebex.luzhou.entity;

/**
 * The payload of answers that carry no data.
 */
public class EmptyEntity {
}
