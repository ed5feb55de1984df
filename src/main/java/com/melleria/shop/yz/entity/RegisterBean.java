package com.melleria.shop.yz.entity;

/**
 * 注册结果（响应体未使用）
 */
public class RegisterBean {
}
